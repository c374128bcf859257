/*
 * Answers from the in-memory store of BusinessDataServiceHelper instead of the database, and
 * queryDataSet builds its data set with no field types, where the platform's data sets carry each
 * field's type.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

/**
 * Stand-in for the platform's query service, over the store of BusinessDataServiceHelper: each
 * matching record is flattened to one value per selected field ("path" or "path alias"), named by
 * its alias or by its path as written, a reference as its id.
 */
public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters,
            String orderBys, int top) {
        String[][] fields = fields(selectFields);
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject record : BusinessDataServiceHelper.find(entityName, filters, orderBys, top)) {
            DynamicObject row = new DynamicObject(entityName);
            for (String[] field : fields) {
                row.set(field[1], QFilter.valueOf(record, field[0]));
            }
            rows.add(row);
        }
        return rows;
    }

    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = query(entityName, selectFields, filters, null, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
            String orderBys) {
        return queryDataSet(algoKey, entityName, selectFields, filters, orderBys, -1);
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
            String orderBys, int top) {
        String[][] fields = fields(selectFields);
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i][1];
        }
        List<Object[]> rows = new ArrayList<>();
        for (DynamicObject row : query(entityName, selectFields, filters, orderBys, top)) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = row.get(names[i]);
            }
            rows.add(values);
        }
        return DataSet.create(names, new String[names.length], rows);
    }

    /**
     * Each selected field as {path, name}.
     */
    private static String[][] fields(String selectFields) {
        String[] items = selectFields.split(",");
        String[][] fields = new String[items.length][];
        for (int i = 0; i < items.length; i++) {
            String[] parts = items[i].trim().split("\\s+");
            fields[i] = new String[]{parts[0], parts[parts.length - 1]};
        }
        return fields;
    }
}
