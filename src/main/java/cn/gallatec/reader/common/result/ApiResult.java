/*
 * Uniform response envelope holding a numeric code, a message and a payload.
 */
package cn.gallatec.reader.common.result;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ApiResult<T> {

    private int code;
    private String msg;
    private T data;

    public static <T> ApiResult<T> success(T data) {
        // Success always uses code 200 and the message "success".
        return new ApiResult<>(200, "success", data);
    }

    public static <T> ApiResult<T> error(ApiCode apiCode) {
        // Copies the code and message from the ApiCode and leaves data null.
        return new ApiResult<>(apiCode.getCode(), apiCode.getMsg(), null);
    }
}
