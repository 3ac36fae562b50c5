/*
 * Response codes paired with a message for error results.
 */
package cn.gallatec.reader.common.result;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ApiCode {
    PARAMETER_ERROR(400, "参数错误");

    private final int code;
    private final String msg;
}
