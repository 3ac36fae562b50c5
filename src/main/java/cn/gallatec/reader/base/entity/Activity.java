/*
 * Maps an activity row with a generated id, a name and a status.
 */
package cn.gallatec.reader.base.entity;

import cn.gallatec.reader.base.enums.BaseStatusEnum;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class Activity {

    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private BaseStatusEnum status;
}
