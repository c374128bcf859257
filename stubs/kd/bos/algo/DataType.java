package kd.bos.algo;

/**
 * Stand-in for the platform's column types, each with its H2 column type.
 */
public enum DataType {
    StringType("VARCHAR"),
    LongType("BIGINT");

    final String sqlType;

    DataType(String sqlType) {
        this.sqlType = sqlType;
    }
}
