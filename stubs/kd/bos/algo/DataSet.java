/*
 * Runs every data set step as SQL on one shared in-memory H2 connection and keeps each result as a
 * table until close(). Rows can therefore be read any number of times here, while the platform's
 * data set is consumed by a single pass and needs copy() to be read again.
 */
package kd.bos.algo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's data set, handed on to an embedded H2 in-memory database: a built or
 * queried data set is a table, and each step is a query over the step before, kept as a new table.
 * Expressions and statements are SQL and run as given.
 */
public class DataSet implements Iterable<Row> {
    private static final Pattern CLAUSE = Pattern.compile("(?i)\\s(where|group\\s+by|having|order\\s+by)\\s");
    private static Connection connection;
    private static int tables;
    final String table;

    private DataSet(String table) {
        this.table = table;
    }

    /**
     * A new table with these columns and rows; a null type is taken from the column's first value
     * that is not null, else text.
     */
    public static DataSet create(String[] names, String[] sqlTypes, List<Object[]> rows) {
        StringJoiner columns = new StringJoiner(", ");
        for (int i = 0; i < names.length; i++) {
            String type = sqlTypes[i];
            for (Object[] row : rows) {
                type = type == null && row[i] != null ? sqlType(row[i]) : type;
            }
            columns.add(quote(names[i]) + " " + (type == null ? "VARCHAR" : type));
        }
        String table = "ds" + (++tables);
        execute("CREATE TABLE " + table + " (" + columns + ")");
        String insert = "INSERT INTO " + table + " VALUES (" + String.join(", ", Collections.nCopies(names.length, "?")) + ")";
        try (PreparedStatement statement = connection().prepareStatement(insert)) {
            for (Object[] row : rows) {
                for (int i = 0; i < row.length; i++) {
                    statement.setObject(i + 1, row[i] instanceof Date ? new Timestamp(((Date) row[i]).getTime()) : row[i]);
                }
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return new DataSet(table);
    }

    public DataSet addFields(String[] expressions, String[] names) {
        StringJoiner select = new StringJoiner(", ", "SELECT " + table + ".*, ", " FROM " + table);
        for (int i = 0; i < expressions.length; i++) {
            select.add(expressions[i] + " AS " + quote(names[i]));
        }
        return derive(select.toString());
    }

    public DataSet updateField(String name, String expression) {
        StringJoiner select = new StringJoiner(", ", "SELECT ", " FROM " + table);
        for (String field : getRowMeta().getFieldNames()) {
            select.add(field.equals(name) ? "(" + expression + ") AS " + quote(name) : quote(field));
        }
        return derive(select.toString());
    }

    public DataSet select(String[] names) {
        StringJoiner select = new StringJoiner(", ", "SELECT ", " FROM " + table);
        for (String name : names) {
            select.add(quote(name));
        }
        return derive(select.toString());
    }

    public JoinDataSet join(DataSet other, JoinType type) {
        return new JoinDataSet(this, other, type);
    }

    /**
     * The statement names no table: it reads this data set, named before its first clause.
     */
    public DataSet executeSql(String sql) {
        Matcher clause = CLAUSE.matcher(sql);
        String from = " FROM " + table + " ";
        return derive(clause.find() ? sql.substring(0, clause.start()) + from + sql.substring(clause.start()) : sql + from);
    }

    public DataSet copy() {
        return new DataSet(table);
    }

    public boolean isEmpty() {
        return count("*", false) == 0;
    }

    public int count(String field, boolean distinct) {
        return rows("SELECT COUNT(" + (distinct ? "DISTINCT " : "") + field + ") AS n FROM " + table).get(0).getLong("n").intValue();
    }

    /**
     * Releases the data set: its table is dropped.
     */
    public void close() {
        execute("DROP TABLE " + table);
    }

    public RowMeta getRowMeta() {
        try (Statement statement = connection().createStatement();
             ResultSet result = statement.executeQuery("SELECT * FROM " + table + " WHERE 1 = 0")) {
            ResultSetMetaData meta = result.getMetaData();
            String[] names = new String[meta.getColumnCount()];
            for (int i = 0; i < names.length; i++) {
                names[i] = meta.getColumnLabel(i + 1);
            }
            return new RowMeta(names, null);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Iterator<Row> iterator() {
        return rows("SELECT * FROM " + table).iterator();
    }

    DataSet derive(String select) {
        String derived = "ds" + (++tables);
        execute("CREATE TABLE " + derived + " AS " + select);
        return new DataSet(derived);
    }

    static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * The function alias to_date(text, pattern) of the data sets' SQL; the pattern is Java's.
     */
    public static Timestamp toDate(String text, String pattern) throws ParseException {
        return new Timestamp(new SimpleDateFormat(pattern).parse(text).getTime());
    }

    private static String sqlType(Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short) {
            return "BIGINT";
        }
        if (value instanceof Number) {
            return "DECIMAL(38, 10)";
        }
        if (value instanceof Boolean) {
            return "BOOLEAN";
        }
        return value instanceof Date ? "TIMESTAMP" : "VARCHAR";
    }

    private static List<Row> rows(String sql) {
        try (Statement statement = connection().createStatement(); ResultSet result = statement.executeQuery(sql)) {
            ResultSetMetaData meta = result.getMetaData();
            List<Row> rows = new ArrayList<>();
            while (result.next()) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    values.put(meta.getColumnLabel(i), result.getObject(i));
                }
                rows.add(new Row(values));
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    private static void execute(String sql) {
        try (Statement statement = connection().createStatement()) {
            statement.execute(sql);
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    private static synchronized Connection connection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection("jdbc:h2:mem:algo;DATABASE_TO_LOWER=TRUE");
            try (Statement statement = connection.createStatement()) {
                statement.execute("CREATE ALIAS to_date FOR '" + DataSet.class.getName() + ".toDate'");
            }
        }
        return connection;
    }
}
