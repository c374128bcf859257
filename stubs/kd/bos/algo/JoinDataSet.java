package kd.bos.algo;

import java.util.StringJoiner;

/**
 * Stand-in for the platform's join of two data sets: on(left, right), select(leftNames,
 * rightNames), then finish() runs it in H2.
 */
public class JoinDataSet {
    private final DataSet left;
    private final DataSet right;
    private final JoinType type;
    private String condition;
    private final StringJoiner fields = new StringJoiner(", ");

    JoinDataSet(DataSet left, DataSet right, JoinType type) {
        this.left = left;
        this.right = right;
        this.type = type;
    }

    public JoinDataSet on(String leftField, String rightField) {
        // Each call replaces the condition, so only one key pair joins in this stub; the
        // platform's join adds a key pair per on() call.
        condition = "a." + DataSet.quote(leftField) + " = b." + DataSet.quote(rightField);
        return this;
    }

    public JoinDataSet select(String[] leftNames, String[] rightNames) {
        for (String name : leftNames) {
            fields.add("a." + DataSet.quote(name));
        }
        for (String name : rightNames) {
            fields.add("b." + DataSet.quote(name));
        }
        return this;
    }

    public DataSet finish() {
        return left.derive("SELECT " + fields + " FROM " + left.table + " a " + type.name() + " JOIN "
                + right.table + " b ON " + condition);
    }
}
