/*
 * Handles reading submissions. It lists them by example with caller-chosen sorting, recommends
 * approved ones by like count, adds likes, and counts reads awaiting checking. It also finds the
 * newest approved audio or image and renders a video with ffmpeg. All writes go through update,
 * which persists the entity as given. save first resets likes to 0 and status to CHECKING, so new
 * reads start unapproved and must be set to NORMAL before recommendV2, audio or image return them.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.entity.UserRead;
import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.repository.UserReadRepository;
import cn.gallatec.reader.base.vo.UserReadInfoVO;
import cn.gallatec.reader.base.vo.UserReadVO;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.enums.BaseOrderEnum;
import cn.gallatec.reader.common.enums.GradeEnum;
import cn.gallatec.reader.common.result.ApiResult;

import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class UserReadService {

    @Autowired
    private UserReadRepository userReadRepository;

    public ApiResult<OnePage<UserReadVO>> listObj(String currentUid, UserRead userRead, Integer pageNo, Integer pageSize, Map<String, BaseOrderEnum> orders) {
        // Each map entry becomes one sort order. The enum name must match a Sort.Direction
        // constant, so DESC maps to Direction.DESC. Keys are entity property names such as
        // "likes", and the map's iteration order sets which key sorts first.
        Sort sort = Sort.by(orders.entrySet().stream().map(e -> new Sort.Order(Sort.Direction.valueOf(e.getValue().name()), e.getKey())).toList());
        // pageNo is 1-based: pageNo 2 with pageSize 10 reads rows 10 to 19. Null probe fields are
        // ignored by the default example matcher.
        return ApiResult.success(new OnePage<>(userReadRepository.findAll(Example.of(userRead), PageRequest.of(pageNo - 1, pageSize, sort)).map(UserReadVO::new)));
    }

    /**
     * The probe restricts results to NORMAL status and the given channel, plus grade when it is
     * non-null. Results come most-liked first.
     */
    public ApiResult<OnePage<UserReadVO>> recommendV2(String currentUid, String channelCode, GradeEnum grade, Integer pageNo, Integer pageSize) {
        UserRead userRead = new UserRead();
        userRead.setStatus(BaseStatusEnum.NORMAL);
        userRead.setChannel(channelCode);
        userRead.setGrade(grade);
        return listObj(currentUid, userRead, pageNo, pageSize, Map.of("likes", BaseOrderEnum.DESC));
    }

    /**
     * Throws NoSuchElementException when no row has the id; every lookup below depends on this.
     */
    private UserRead find(Long readId) {
        return userReadRepository.findById(readId).get();
    }

    public ApiResult<UserReadVO> readInfo(Long readId, String currentUid) {
        return ApiResult.success(new UserReadVO(find(readId)));
    }

    public ApiResult<UserReadInfoVO> info(String currentUid, Long readId, String join) {
        return ApiResult.success(new UserReadInfoVO(find(readId)));
    }

    public ApiResult<Boolean> likeUserRead(String currentUid, Long readId, String channel) {
        UserRead userRead = find(readId);
        // Reads, increments and saves, so a count of 0 becomes 1. A null likes value fails on
        // unboxing, but save sets it to 0 for new reads.
        userRead.setLikes(userRead.getLikes() + 1);
        update(userRead);
        return ApiResult.success(true);
    }

    public ApiResult<List<UserReadVO>> myRead(String uid) {
        return ApiResult.success(userReadRepository.findByUidOrderByGmtCreatedDesc(uid).stream().map(UserReadVO::new).toList());
    }

    public ApiResult<UserRead> update(UserRead userRead) {
        // Returns the entity as saved, including the id generated on first insert.
        return ApiResult.success(userReadRepository.save(userRead));
    }

    public ApiResult<UserRead> save(UserRead userRead) {
        // Overrides whatever the caller set, so every new read starts with 0 likes and awaits
        // checking.
        userRead.setLikes(0L);
        userRead.setStatus(BaseStatusEnum.CHECKING);
        return update(userRead);
    }

    public ApiResult<Long> checkAmount(String uid) {
        // Counts this user's reads still in CHECKING status.
        return ApiResult.success(userReadRepository.countByUidAndStatus(uid, BaseStatusEnum.CHECKING));
    }

    /**
     * Lombok rethrows the IOException and InterruptedException from starting and waiting on the
     * process without declaring them.
     */
    @SneakyThrows
    public ApiResult<UserRead> mixVideo(Long readId) {
        UserRead userRead = find(readId);
        // The output path is the audio path plus ".mp4", so "a.mp3" gives "a.mp3.mp4" in the same
        // directory.
        userRead.setVideo(userRead.getAudio() + ".mp4");
        // ffmpeg loops the still image for the length of the audio, since -shortest stops at the
        // shorter input. -y overwrites an existing output, and inheritIO sends ffmpeg's console
        // output to this process. waitFor blocks until ffmpeg exits, and only then is the video
        // path saved.
        new ProcessBuilder("ffmpeg", "-y", "-loop", "1", "-i", userRead.getImage(), "-i", userRead.getAudio(), "-shortest", userRead.getVideo())
                .inheritIO().start().waitFor();
        return update(userRead);
    }

    public ApiResult<UserRead> audio() {
        // Data is null when no NORMAL read has audio.
        return ApiResult.success(userReadRepository.findFirstByStatusAndAudioNotNullOrderByGmtCreatedDesc(BaseStatusEnum.NORMAL));
    }

    public ApiResult<UserRead> image() {
        return ApiResult.success(userReadRepository.findFirstByStatusAndImageNotNullOrderByGmtCreatedDesc(BaseStatusEnum.NORMAL));
    }
}
