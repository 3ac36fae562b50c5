/*
 * Serves the /cms/activity management endpoints for paging, editing, saving and changing the
 * status of activities, handing each request straight to ActivityService and returning its result.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.Activity;
import cn.gallatec.reader.base.service.ActivityService;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "活动管理接口")
@RestController
@RequestMapping("/cms/activity")
public class CmsActivityController {

    @Autowired
    private ActivityService activityService;

    /**
     * The Activity filter and the pageNo and pageSize values are all bound from query parameters,
     * not a body.
     */
    @GetMapping
    public ApiResult<OnePage<Activity>> list(Activity activity, Integer pageNo, Integer pageSize) {
        return activityService.activityList(activity, pageNo, pageSize);
    }

    @PutMapping
    public ApiResult<Boolean> update(@RequestBody Activity activity) {
        return activityService.update(activity);
    }

    /**
     * Only the id is read from the request body; every other field sent is ignored here.
     */
    @PutMapping("/status")
    public ApiResult<Boolean> updateActivityStatus(@RequestBody Activity activity) {
        return activityService.updateActivityStatus(activity.getId());
    }

    /**
     * Returns only a success flag, so the caller does not get the saved activity back.
     */
    @PostMapping
    public ApiResult<Boolean> save(@RequestBody Activity activity) {
        return activityService.save(activity);
    }
}
