/*
 * Non-serializable message object carrying an HTML string, three ids, a contents id, an optional
 * ChapterBean, int type and save-type codes and a recovery flag. It only stores values; the codes
 * are plain ints, so nothing here rejects a value outside those listed in the field comments.
 */
package com.selnora.battery.decode;

public class NoteEventMsg {

    private String html;
    private long noteId; //已生成的笔记ID
    private long historyNoteId; //历史笔记ID
    private long syncId;
    private ChapterBean chapterBean;
    private int type; //0插入and插入结束,1添加和添加结束
    /**
     * Starts false. setRecovery and isRecovery read and write this field, and their names drop its
     * leading is, so bean tools see the property as recovery.
     */
    private boolean isRecovery = false;
    private int saveType; //1秒存，2双击存，3按钮存,4切换分类
    private long contentsId;


    public ChapterBean getChapterBean() {
        return chapterBean;
    }

    public long getContentsId() {
        return contentsId;
    }

    public long getHistoryNoteId() {
        return historyNoteId;
    }

    public String getHtml() {
        return html;
    }

    public long getNoteId() {
        return noteId;
    }

    public int getSaveType() {
        return saveType;
    }

    public long getSyncId() {
        return syncId;
    }


    public int getType() {
        return type;
    }

    public boolean isRecovery() {
        return isRecovery;
    }

    public void setChapterBean(ChapterBean chapterBean) {
        this.chapterBean = chapterBean;
    }

    public void setContentsId(long contentsId) {
        this.contentsId = contentsId;
    }

    public void setHistoryNoteId(long historyNoteId) {
        this.historyNoteId = historyNoteId;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public void setRecovery(boolean recovery) {
        isRecovery = recovery;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public void setSyncId(long syncId) {
        this.syncId = syncId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
