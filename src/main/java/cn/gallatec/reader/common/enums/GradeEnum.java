/*
 * Grade values for reads, stored by ordinal, so keep this order.
 */
package cn.gallatec.reader.common.enums;

public enum GradeEnum {
    ONE, TWO, THREE, FOUR, FIVE, SIX
}
