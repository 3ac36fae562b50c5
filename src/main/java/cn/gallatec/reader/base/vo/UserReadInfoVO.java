/*
 * Wraps a UserRead for the detail response, adding nothing to UserReadVO.
 */
package cn.gallatec.reader.base.vo;

import cn.gallatec.reader.base.entity.UserRead;

public class UserReadInfoVO extends UserReadVO {

    public UserReadInfoVO(UserRead userRead) {
        super(userRead);
    }
}
