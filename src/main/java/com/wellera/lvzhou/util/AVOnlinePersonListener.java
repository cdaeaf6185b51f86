/*
 * Callback contract that hands a list of UserModel objects to its implementer.
 */
package com.wellera.lvzhou.util;

import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * Description: 音视频邀请人员监听
 */
public interface AVOnlinePersonListener {

    void onGetAudioVideoPerson(List<UserModel> userModel);
}
