package kd.bos.algo;

/**
 * Stand-in for the platform's data set engine entry: builds data sets held in H2.
 */
public class Algo {

    public static Algo create(String algoKey) {
        return new Algo();
    }

    public DataSetBuilder createDataSetBuilder(RowMeta rowMeta) {
        return new DataSetBuilder(rowMeta);
    }
}
