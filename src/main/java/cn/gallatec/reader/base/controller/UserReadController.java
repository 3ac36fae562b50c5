/*
 * Exposes REST endpoints under /userRead for listing, viewing, liking, publishing, updating and
 * recommending read-aloud works, plus audio-video mixing, each passing straight to UserReadService
 * and returning its ApiResult unchanged. Most endpoints identify the caller by the uid request
 * header. Only update and save add checks before delegating: update compares ownership, and save
 * rejects a blank uid and stamps it onto the work. Like and save both fall back to channel "2016"
 * when none is given.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.service.UserReadService;
import cn.gallatec.reader.base.vo.UserReadInfoVO;
import cn.gallatec.reader.base.vo.UserReadVO;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.enums.BaseOrderEnum;
import cn.gallatec.reader.common.enums.GradeEnum;
import cn.gallatec.reader.common.result.ApiCode;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户作品
 */

@CommonApi
@Api(tags = "用户朗读接口")
@RestController
@RequestMapping("/userRead")
public class UserReadController {

    /**
     * The single collaborator; every endpoint ends in one call on this service.
     */
    @Autowired
    private UserReadService userReadService;

    @ApiOperation(value = "获取朗读信息", notes = "获取朗读信息接口")
    @GetMapping
    public ApiResult<OnePage<UserReadVO>> list(@RequestHeader(name = "uid") String currentUid, UserRead userRead, Integer pageNo, Integer pageSize) {
        // Overwrites whatever status the client bound into the query object, so callers cannot ask
        // for works in any other status through this endpoint.
        userRead.setStatus(BaseStatusEnum.NORMAL);
        // A LinkedHashMap keeps insertion order, so "sort" is handed over as the first ordering
        // key and "gmtCreated" descending as the second, breaking ties among equal sort values.
        return userReadService.listObj(currentUid, userRead, pageNo, pageSize, new LinkedHashMap<String, BaseOrderEnum>(){{
            //按照排序id，正序排列
            put("sort", BaseOrderEnum.ASC);
            put("gmtCreated", BaseOrderEnum.DESC);
        }});
    }

    /**
     * The optional join query parameter is passed through as-is; its meaning is decided by the
     * service.
     */
    @GetMapping("/info/{readId}")
    public ApiResult<UserReadInfoVO> info(@RequestHeader(name = "uid") String currentUid, @PathVariable(name = "readId") Long readId, String join) {
        return userReadService.info(currentUid, readId, join);
    }

    @ApiOperation(value = "作品点赞", notes = "作品点赞接口")
    @GetMapping("/like/{readId}")
    public ApiResult<Boolean> like(@RequestHeader(name = "uid") String currentUid, String channel, @PathVariable(name = "readId") Long readId) {
        // A missing or whitespace-only channel query parameter becomes "2016", the same default
        // save uses.
        if (StringUtils.isBlank(channel)) {
            channel = "2016";
        }
        return userReadService.likeUserRead(currentUid, readId, channel);
    }

    @ApiOperation(value = "获取我的朗读", notes = "获取我的朗读接口")
    @GetMapping("/my")
    public ApiResult<List<UserReadVO>> myRead(@RequestHeader(name = "uid") String uid) {
        return userReadService.myRead(uid);
    }

    @ApiOperation(value = " 更新作品", notes = " 更新作品接口")
    @PutMapping
    public ApiResult<UserRead> update(@RequestHeader(name = "uid") String uid, @RequestBody UserRead userRead) {
        // Loads the stored work by the body's id and compares its owner uid to the header uid; any
        // mismatch returns PARAMETER_ERROR and nothing is updated.
        if (!uid.equals(userReadService.readInfo(userRead.getId(), uid).getData().getUid())) {
            return ApiResult.error(ApiCode.PARAMETER_ERROR);
        }
        return userReadService.update(userRead);
    }

    @ApiOperation(value = "发布朗读", notes = "发布朗读接口")
    @PostMapping
    public ApiResult<UserRead> save(@RequestHeader(name = "uid") String uid, @RequestBody UserRead userRead) {
        // Checked first, because the header uid becomes the owner of the new work.
        if (StringUtils.isBlank(uid)) {
            return ApiResult.error(ApiCode.PARAMETER_ERROR);
        }
        if (StringUtils.isBlank(userRead.getChannel())) {
            userRead.setChannel("2016");
        }
        // Replaces any uid sent in the body, so a work is always saved under the caller's header
        // uid.
        userRead.setUid(uid);
        return userReadService.save(userRead);
    }

    @ApiOperation(value = "获取推荐作品", notes = "获取推荐作品接口")
    @GetMapping("/recommend")
    public ApiResult<OnePage<UserReadVO>> recommendV2(@RequestHeader(name = "uid") String currentUid, @RequestHeader(name = "channelCode") String channelCode, GradeEnum grade, Integer pageNo, Integer pageSize) {
        // Both the uid and channelCode headers are required by the mapping; grade and paging come
        // from query parameters.
        return userReadService.recommendV2(currentUid, channelCode, grade, pageNo, pageSize);
    }

    @ApiOperation(value = "获取单个朗读信息", notes = "获取单个朗读信息接口")
    @GetMapping("/readInfo/{readId}")
    public ApiResult<UserReadVO> infoObj(@PathVariable(name = "readId") Long readId, @RequestHeader(name = "uid") String currentUid) {
        // Same lookup update uses for its ownership check, exposed directly by id.
        return userReadService.readInfo(readId, currentUid);
    }

    @ApiOperation(value = "获取审核中的作品数", notes = "获取审核中的作品数接口")
    @GetMapping("/check")
    public ApiResult<Long> check(@RequestHeader(name = "uid") String uid) {
        return userReadService.checkAmount(uid);
    }

    @ApiOperation(value = "音视频合成", notes = "音视频合成接口")
    @GetMapping("/mixVideo/{readId}")
    public ApiResult<UserRead> mixVideo(@PathVariable(name = "readId") Long readId) {
        // Takes no uid header, so the mix is requested by work id alone.
        return userReadService.mixVideo(readId);
    }


    /**
     * Has no ApiOperation documentation and no parameters; the service decides what is returned.
     */
    @GetMapping("/audio")
    public ApiResult<UserRead> audio() {
        return userReadService.audio();
    }

    @GetMapping("/image")
    public ApiResult<UserRead> image() {
        return userReadService.image();
    }

}
