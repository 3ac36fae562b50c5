/*
 * Lists the states an activity or reading can be in; entities store them by ordinal, so keep this
 * order.
 */
package cn.gallatec.reader.base.enums;

public enum BaseStatusEnum {
    NORMAL, CHECKING, DISABLE
}
