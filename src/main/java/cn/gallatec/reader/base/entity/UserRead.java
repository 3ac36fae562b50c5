/*
 * Maps one user's reading submission: owner uid, channel, grade, paths to audio, image and video
 * files, a like count, a sort value and a status.
 */
package cn.gallatec.reader.base.entity;

import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.common.enums.GradeEnum;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;
import org.hibernate.annotations.CreationTimestamp;

@Data
@Entity
public class UserRead {

    @Id
    @GeneratedValue
    private Long id;
    private String uid;
    private String channel;
    private GradeEnum grade;
    private String audio;
    private String image;
    private String video;
    private Long likes;
    private Integer sort;
    private BaseStatusEnum status;
    /**
     * Hibernate fills this on insert; the repository orders by it to put the newest rows first.
     */
    @CreationTimestamp
    private Date gmtCreated;
}
