/*
 * Stores private-message history per dialogue in local tables and keeps each dialogue's stored
 * messages and failed sends within fixed caps. Both save methods count the dialogue's existing
 * rows, ordered oldest first by update time, add the incoming batch, and delete enough of the
 * oldest rows before writing the batch. The other public methods read or delete failed-send
 * records by dialogue or by uuid. DAOs come from the application singleton on each call, and a
 * missing DAO makes a method return false or null.
 */
package com.altalia.db.helper;

import com.altalia.db.bean.PrivateLetterHistoryDbData;
import com.altalia.db.bean.PrivateLetterHistoryDbDataDao;
import com.altalia.db.bean.PrivateLetterHistoryMsgDbData;
import com.altalia.db.bean.PrivateLetterHistoryMsgDbDataDao;
import com.altalia.db.bean.PrivateLetterSendFailedMsgDbData;
import com.altalia.db.bean.PrivateLetterSendFailedMsgDbDataDao;
import com.altalia.other.app.FangApp;
import com.altalia.utils.ListUtils;

import java.util.List;

public class PrivateLetterHistoryDbHelper {

    /**
     * Per-dialogue caps: 20 rows for failed sends and 14 rows for history messages.
     */
    private static final int MAX_MSG_SEND_FAILED_COUNT = 20;
    private static final int MAX_MSG_COUNT = 14;

    private static class INNER_PLH_INSTANCE {
        private static final PrivateLetterHistoryDbHelper PRIVATE_LETTER_HISTORY_DB_HELPER = new PrivateLetterHistoryDbHelper();
    }

    private PrivateLetterHistoryDbHelper() {

    }

    public static PrivateLetterHistoryDbHelper getInstance() {
        return INNER_PLH_INSTANCE.PRIVATE_LETTER_HISTORY_DB_HELPER;
    }

    /**
     * Returns false without writing when no messages are given or the dialogue DAO is missing. The
     * dialogue row is inserted or replaced before the message DAO is checked, so it can be stored
     * even when false is returned.
     */
    public boolean savePrivateLetterMsg(PrivateLetterHistoryDbData dbData, PrivateLetterHistoryMsgDbData... msgDBDatas) {
        if (msgDBDatas == null || msgDBDatas.length == 0) {
            return false;
        }
        FangApp fangApp = FangApp.getInstance();
        PrivateLetterHistoryDbDataDao privateLetterHistoryDbDataDao = fangApp.getPrivateLetterHistoryDbDataDao();
        if (privateLetterHistoryDbDataDao == null) {
            return false;
        }
        privateLetterHistoryDbDataDao.insertOrReplace(dbData);
        PrivateLetterHistoryMsgDbDataDao dataDao = fangApp.getPrivateLetterHistoryMsgDbDataDao();
        if (dataDao == null) {
            return false;
        }
        // Messages are matched on the string form of the dialogue id and ordered by ascending
        // update time, so list index 0 is the oldest.
        List<PrivateLetterHistoryMsgDbData> list = privateLetterHistoryDbDataDao.getSession().queryBuilder(PrivateLetterHistoryMsgDbData.class)
                .where(PrivateLetterHistoryMsgDbDataDao.Properties.DialogueId.eq(dbData.getDialogueId().toString()))
                .orderAsc(PrivateLetterHistoryMsgDbDataDao.Properties.UpdateTime).build().list();
        int msgCount = ListUtils.isEmpty(list) ? 0 : list.size();
        msgCount += msgDBDatas.length;
        // Example: 12 stored and 4 new make 16, which is over 14, so the 2 oldest stored rows are
        // deleted before the 4 are written, leaving 14. When the batch alone is larger than 14,
        // the whole batch is still written, so the total stays above the cap.
        if (msgCount > MAX_MSG_COUNT) {
            // drop the oldest stored messages, never more than are stored
            int temp = Math.min(msgCount - MAX_MSG_COUNT, ListUtils.isEmpty(list) ? 0 : list.size());
            PrivateLetterHistoryMsgDbData[] delDatas = new PrivateLetterHistoryMsgDbData[temp];
            for (int i = 0; i < temp; i++) {
                delDatas[i] = list.get(i);
            }
            dataDao.deleteInTx(delDatas);
            // insertOrReplace overwrites a message already stored under the same key instead of
            // failing.
            dataDao.insertOrReplaceInTx(msgDBDatas);
        } else {
            dataDao.insertOrReplaceInTx(msgDBDatas);
        }

        return true;
    }

    public boolean savePrivateLetterSendFailedMsg(PrivateLetterSendFailedMsgDbData... sendFailedMsgDbDatas) {
        if (sendFailedMsgDbDatas == null || sendFailedMsgDbDatas.length == 0) {
            return false;
        }

        PrivateLetterSendFailedMsgDbDataDao dataDao = FangApp.getInstance().getPrivateLetterSendFailedMsgDbDataDao();
        if (dataDao == null) {
            return false;
        }
        // Only the first element's dialogue id is used for the query, so the whole batch is
        // counted against that one dialogue.
        List<PrivateLetterSendFailedMsgDbData> list = dataDao.getSession().queryBuilder(PrivateLetterSendFailedMsgDbData.class)
                .where(PrivateLetterSendFailedMsgDbDataDao.Properties.DialogueId.eq(sendFailedMsgDbDatas[0].getDialogueId().toString()))
                .orderAsc(PrivateLetterSendFailedMsgDbDataDao.Properties.UpdateTime).build().list();
        int msgCount = ListUtils.isEmpty(list) ? 0 : list.size();
        msgCount += sendFailedMsgDbDatas.length;
        // The threshold and the trim amount both use MAX_MSG_SEND_FAILED_COUNT (20);
        // with 18 stored and 3 new, 21 triggers a trim of min(1, 18) = 1 row.
        if (msgCount > MAX_MSG_SEND_FAILED_COUNT) {
            // drop the oldest stored messages, never more than are stored
            int max = Math.min(msgCount - MAX_MSG_SEND_FAILED_COUNT, ListUtils.isEmpty(list) ? 0 : list.size());
            PrivateLetterSendFailedMsgDbData[] delDatas = new PrivateLetterSendFailedMsgDbData[max];
            for (int i = 0; i < max; i++) {
                delDatas[i] = list.get(i);
            }
            dataDao.deleteInTx(delDatas);
            dataDao.insertInTx(sendFailedMsgDbDatas);
        } else {
            dataDao.insertInTx(sendFailedMsgDbDatas);
        }

        return true;
    }

    /**
     * Returns the failed sends for one dialogue, oldest first. The result is null only when the
     * DAO is missing; otherwise it is a list that may be empty.
     */
    public List<PrivateLetterSendFailedMsgDbData> getPrivateLetterSendFailedMsg(long dialogueId) {
        PrivateLetterSendFailedMsgDbDataDao dataDao = FangApp.getInstance().getPrivateLetterSendFailedMsgDbDataDao();
        if (dataDao == null) {
            return null;
        }


        return dataDao.getSession().queryBuilder(PrivateLetterSendFailedMsgDbData.class)
                .where(PrivateLetterSendFailedMsgDbDataDao.Properties.DialogueId.eq(dialogueId))
                .orderAsc(PrivateLetterSendFailedMsgDbDataDao.Properties.UpdateTime).build().list();
    }

    /**
     * Deletes only the first row with the uuid. False means there was no DAO or no matching row.
     */
    public boolean delPrivateLetterSendFailedMsgByUUID(String uuid) {
        PrivateLetterSendFailedMsgDbDataDao dataDao = FangApp.getInstance().getPrivateLetterSendFailedMsgDbDataDao();
        if (dataDao == null) {
            return false;
        }
        List<PrivateLetterSendFailedMsgDbData> list = dataDao.getSession().queryBuilder(PrivateLetterSendFailedMsgDbData.class)
                .where(PrivateLetterSendFailedMsgDbDataDao.Properties.Uuid.eq(uuid)).build().list();
        if (ListUtils.isEmpty(list)) {
            return false;
        }
        dataDao.delete(list.get(0));
        return true;
    }

    /**
     * Takes the dialogue id as a string and deletes every matching row in one transaction. Returns
     * false when no rows match.
     */
    public boolean delPrivateLetterSendFailedMsgByDialogueId(String dialogueId) {
        PrivateLetterSendFailedMsgDbDataDao dataDao = FangApp.getInstance().getPrivateLetterSendFailedMsgDbDataDao();
        if (dataDao == null) {
            return false;
        }
        List<PrivateLetterSendFailedMsgDbData> list = dataDao.getSession().queryBuilder(PrivateLetterSendFailedMsgDbData.class)
                .where(PrivateLetterSendFailedMsgDbDataDao.Properties.DialogueId.eq(dialogueId)).build().list();
        if (ListUtils.isEmpty(list)) {
            return false;
        }
        int size = list.size();
        PrivateLetterSendFailedMsgDbData[] dbDatas = new PrivateLetterSendFailedMsgDbData[size];
        for (int i = 0; i < size; i++) {
            dbDatas[i] = list.get(i);
        }
        dataDao.deleteInTx(dbDatas);
        return true;
    }


}
