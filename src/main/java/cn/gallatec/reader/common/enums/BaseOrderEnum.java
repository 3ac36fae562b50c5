/*
 * Sort directions whose names must match Spring's Sort.Direction constants.
 */
package cn.gallatec.reader.common.enums;

public enum BaseOrderEnum {
    ASC, DESC
}
