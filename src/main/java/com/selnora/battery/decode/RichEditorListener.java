/*
 * Interface of editor commands that a caller invokes to push or request HTML, toggle formatting,
 * insert text, images or HTML, report image upload state and step undo or redo. Every method
 * returns void, so even getHtml passes its HTML in as an argument rather than returning it.
 */
package com.selnora.battery.decode;

public interface RichEditorListener {
    void getHtml(String html);

    void setHTML(String html);

    void removeEdit();

    void setBold();

    void setItalic();

    void setFontSize(int size);

    void setUnderline();

    void setStrikeThrough();

    void setOrderedList();

    void setUnorderedList();

    void setJustifyLeft();

    void setJustifyCenter();

    void setJustifyRight();

    void setIndent();

    void setOutdent();

    void setTextColor(String color);

    void setBaseFontSize(int size);

    /**
     * Unlike setTextColor it takes no color, so the implementation chooses the color itself.
     */
    void setBackgroundColor();


    void setTodo();

    /**
     *   图片上传失败
     */
    void setUploadFail(String url);

    /**
     *   图片上传进度0.00-1.x-2.x-3 0%-100%-成功，100%-200%-失败
     */
    void setUploadProgress(String url, double pro, String browsHtml);

    /**
     *   插入图片，显示动画
     */
    void insertImage(String url, String alt, String text, int size);

    void insertText(String text, int size);

    void removeProgress();
    void insertHTML(String html);


    void setNoteUpload(String html);

    /**
     * 图片已生成
     */
    void setImage(String success, String gone, String html);

    /**
     * 占位字符
     */
    void setPlaceholder(String value);

    void undo();
    void redo();


}
