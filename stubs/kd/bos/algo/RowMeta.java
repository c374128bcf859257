package kd.bos.algo;

/**
 * Stand-in for the platform's row metadata: the field names and types of a data set.
 */
public class RowMeta {
    private final String[] fieldNames;
    final DataType[] dataTypes;

    public RowMeta(String[] fieldNames, DataType[] dataTypes) {
        this.fieldNames = fieldNames;
        this.dataTypes = dataTypes;
    }

    public String[] getFieldNames() {
        return fieldNames;
    }
}
