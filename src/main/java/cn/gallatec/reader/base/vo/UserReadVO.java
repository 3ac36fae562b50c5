/*
 * Response copy of a UserRead, built by copying the entity's properties.
 */
package cn.gallatec.reader.base.vo;

import cn.gallatec.reader.base.entity.UserRead;

import org.springframework.beans.BeanUtils;

public class UserReadVO extends UserRead {

    public UserReadVO(UserRead userRead) {
        // Copies each readable property of the source onto the matching setter of this subclass
        // instance.
        BeanUtils.copyProperties(userRead, this);
    }
}
