/*
 * Gives access to UserRead rows; besides the inherited CRUD, paging and query-by-example methods,
 * Spring Data derives each declared query from its method name.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.enums.BaseStatusEnum;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserReadRepository extends JpaRepository<UserRead, Long> {

    List<UserRead> findByUidOrderByGmtCreatedDesc(String uid);

    long countByUidAndStatus(String uid, BaseStatusEnum status);

    /**
     * Returns the newest row with the given status whose audio is set, or null when none matches;
     * the image variant below works the same way.
     */
    UserRead findFirstByStatusAndAudioNotNullOrderByGmtCreatedDesc(BaseStatusEnum status);

    UserRead findFirstByStatusAndImageNotNullOrderByGmtCreatedDesc(BaseStatusEnum status);
}
