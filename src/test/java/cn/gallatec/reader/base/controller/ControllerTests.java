/*
 * Runs the activity and reading controllers against the full Spring context. The reading test
 * calls them in one sequence that builds on state from earlier steps: save, check, approve, list,
 * like, recommend, look up, render a video, then fetch the newest media.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.controller.cms.CmsActivityController;
import cn.gallatec.reader.base.entity.Activity;
import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.enums.BaseStatusEnum;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest
class ControllerTests {

    @Autowired
    private CmsActivityController activityController;

    @Autowired
    private UserReadController userReadController;

    @Test
    void activity() {
        activityController.save(new Activity());
        Activity activity = new Activity();
        activityController.save(activity);
        // The activity was saved above, so later calls act on the same row.
        activity.setName("春天");
        activityController.update(activity);
        activityController.updateActivityStatus(activity);
        activity.setStatus(BaseStatusEnum.NORMAL);
        // The probe now filters on name and NORMAL status, and exactly one row must match after
        // the update and status toggle.
        assertEquals(1, activityController.list(activity, 1, 10).getData().getTotal());
    }

    @Test
    void userRead() {
        UserRead read = new UserRead();
        // Saving under the uid " " must be refused with code 400.
        assertEquals(400, userReadController.save(" ", read).getCode());
        // Test media paths are relative to the working directory, and the video step below reads
        // them.
        read.setAudio("target/test-classes/a.mp3");
        read.setImage("target/test-classes/i.png");
        Long id = userReadController.save("u1", read).getData().getId();
        // Right after the save, u1 must have a count of 1 from check.
        assertEquals(1L, userReadController.check("u1").getData());
        read.setStatus(BaseStatusEnum.NORMAL);
        // A different user updating u1's read must be refused with code 400.
        assertEquals(400, userReadController.update("u2", read).getCode());
        userReadController.update("u1", read);
        assertEquals(1, userReadController.list("u1", new UserRead(), 1, 10).getData().getTotal());
        userReadController.like("u1", null, id);
        assertEquals(1L, userReadController.infoObj(id, "u1").getData().getLikes());
        // Recommendation for channel 2016 with no grade filter must include the one read.
        assertEquals(1, userReadController.recommendV2("u1", "2016", null, 1, 10).getData().getTotal());
        assertEquals(1, userReadController.myRead("u1").getData().size());
        assertEquals(id, userReadController.info("u1", id, null).getData().getId());
        // The path returned for the rendered video must exist as a file on disk.
        assertEquals(true, new File(userReadController.mixVideo(id).getData().getVideo()).exists());
        assertEquals(id, userReadController.audio().getData().getId());
        assertEquals(id, userReadController.image().getData().getId());
    }
}
