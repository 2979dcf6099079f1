/*
 * Wraps a list of message entries. Each entry carries an id, a notify type, a title, content, a
 * send date and an attachment as plain mutable fields. The list is held by reference through the
 * public field and its accessors, with no copying or null checks, so an unset list stays null.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * 消息中心列表bean
 */
public class MessageDetailListViewBean {

    public List<MessageDetailItemViewBean> itemViewBeans;

    public List<MessageDetailItemViewBean> getItemViewBeans() {
        return itemViewBeans;
    }

    public void setItemViewBeans(List<MessageDetailItemViewBean> itemViewBeans) {
        this.itemViewBeans = itemViewBeans;
    }

    /**
     * Static nested type, so entries can be created without an outer list instance. When unset, id
     * and notifyType read 0 and every string field reads null.
     */
    public static class MessageDetailItemViewBean {
        public String  attachment;
        public String  content;
        public int     id;
        public int     notifyType;
        public String  sendDate;
        public String  title;

        public String getAttachment() {
            return attachment;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getNotifyType() {
            return notifyType;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getTitle() {
            return title;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNotifyType(int notifyType) {
            this.notifyType = notifyType;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
