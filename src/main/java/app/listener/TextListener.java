/*
 * Passes a single string of text back to whoever asked for it.
 */
package app.listener;

/**
 * 用于返回文本数据的监听器
 */
public interface TextListener {

    void onText(String alert);
}
