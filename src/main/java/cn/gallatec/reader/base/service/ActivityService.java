/*
 * Lists, saves and toggles activities for callers, wrapping each result in a success ApiResult.
 * Listing filters by example and pages. Updates and status changes all go through save, so they
 * persist the whole entity.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.Activity;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.repository.ActivityRepository;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;

@Service
public class ActivityService {

    @Autowired
    private ActivityRepository activityRepository;

    /**
     * pageNo is 1-based, so pageNo 1 becomes page index 0. Example.of matches only the probe's
     * non-null fields, so an empty Activity lists every row.
     */
    public ApiResult<OnePage<Activity>> activityList(Activity activity, Integer pageNo, Integer pageSize) {
        return ApiResult.success(new OnePage<>(activityRepository.findAll(Example.of(activity), PageRequest.of(pageNo - 1, pageSize))));
    }

    public ApiResult<Boolean> save(Activity activity) {
        activityRepository.save(activity);
        return ApiResult.success(true);
    }

    public ApiResult<Boolean> update(Activity activity) {
        return save(activity);
    }

    /**
     * Toggles the status: NORMAL becomes DISABLE, and any other value, including CHECKING or null,
     * becomes NORMAL. Throws NoSuchElementException when no row has the id.
     */
    public ApiResult<Boolean> updateActivityStatus(Long id) {
        Activity activity = activityRepository.findById(id).get();
        activity.setStatus(activity.getStatus() == BaseStatusEnum.NORMAL ? BaseStatusEnum.DISABLE : BaseStatusEnum.NORMAL);
        return save(activity);
    }
}
