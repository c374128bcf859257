package kd.bos.algo;

import java.util.ArrayList;

/**
 * Stand-in for the platform's data set builder: build() gives an empty data set of the row
 * metadata's fields.
 */
public class DataSetBuilder {
    private final RowMeta rowMeta;

    DataSetBuilder(RowMeta rowMeta) {
        this.rowMeta = rowMeta;
    }

    public DataSet build() {
        String[] types = new String[rowMeta.dataTypes.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = rowMeta.dataTypes[i].sqlType;
        }
        return DataSet.create(rowMeta.getFieldNames(), types, new ArrayList<>());
    }
}
