package kd.tmc.fbp.common.property;

/**
 * Stand-in for the treasury base library's base class of bill field keys; no member of it is read
 * here.
 */
public class TmcBillDataProp {
}
