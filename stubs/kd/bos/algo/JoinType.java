package kd.bos.algo;

/**
 * Stand-in for the platform's join types; the name is the SQL join's.
 */
public enum JoinType {
    LEFT
}
