/*
 * Gives Spring Data JPA CRUD, paging and query-by-example access to Activity rows keyed by Long
 * id.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.Activity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActivityRepository extends JpaRepository<Activity, Long> {
}
