/*
 * Callbacks for a one-to-one private letter conversation: loading messages and dialogue detail,
 * sending, recalling, clearing and deleting, plus shielding and unshielding a user through the two
 * inherited interfaces.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.request.bean.PrivateLetterSendMsgRequestBean;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterLastData;
import com.altalia.response.bean.PrivateLetterMsgListData;

import java.util.ArrayList;

public interface PrivateLetterInter extends ShieldUserInter, UnShieldUserInter, MVPBaseInter {

    /**
     * Both outcomes receive the same PrivateLetterMsgData list, so the implementer gets it back
     * whether the load worked or not.
     */
    void onGetMsgListResult(CommonResponse<PrivateLetterMsgListData> response,
                            ArrayList<PrivateLetterActivity.PrivateLetterMsgData> messageData);

    void onGetMsgListError(String detailMsg,
                           ArrayList<PrivateLetterActivity.PrivateLetterMsgData> messageData);

    void onGetDialogueDetailResult(CommonResponse<PrivateLetterData> response);

    void onGetDialogueDetailError(String detailMsg);

    /**
     * Send success and failure both carry the request bean, letting the implementer match the
     * outcome to the message it sent.
     */
    void onSendMsgResult(CommonResponse<PrivateLetterLastData> response,
                         PrivateLetterSendMsgRequestBean requestBean);

    void onSendMsgError(String detailMsg, PrivateLetterSendMsgRequestBean requestBean);

    /**
     * Recall, clear and delete successes return the messageId, target_id or private_letter_id they
     * acted on; their failures carry only a message.
     */
    void onRecallMsgResult(CommonResponse<String> response, String messageId);

    void onRecallMsgError(String detailMsg);

    void onClearMsgResult(CommonResponse<String> response, String target_id);

    void onClearMsgError(String detailMsg);

    void onDelMsgResult(CommonResponse<String> response, String private_letter_id);

    void onDelMsgError(String detailMsg);
}
