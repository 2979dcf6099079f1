/*
 * Holds a list of EditorListAppViewBean entries. Each entry nests its own list of
 * RelatedGameListBean rows, so the data is two lists deep. Every level stores list references as
 * given, with no copying, filtering or null checks.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class EditorListViewBean {

    public List<EditorListAppViewBean> editorListAppViewBeans;

    public List<EditorListAppViewBean> getEditorListAppViewBeans() {
        return editorListAppViewBeans;
    }

    public void setEditorListAppViewBeans(List<EditorListAppViewBean> editorListAppViewBeans) {
        this.editorListAppViewBeans = editorListAppViewBeans;
    }

    public static class EditorListAppViewBean {

        public String describe;

        public long gameId;

        public String logo;

        public String name;

        /**
         * A second-level list per entry, kept separate from the outer list. It is null until set.
         */
        public List<RelatedGameListBean> relatedGameInfo;

        public String getDescribe() {
            return describe;
        }

        public long getGameId() {
            return gameId;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public List<RelatedGameListBean> getRelatedGameInfo() {
            return relatedGameInfo;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRelatedGameInfo(List<RelatedGameListBean> relatedGameInfo) {
            this.relatedGameInfo = relatedGameInfo;
        }

        /**
         * The smallest row here, carrying only an icon string and a long id.
         */
        public static class RelatedGameListBean {

            public String icon;
            /**
             * A long, unlike the int id in EditorDetailViewBean's related rows.
             */
            public long id;

            public String getIcon() {
                return icon;
            }

            public long getId() {
                return id;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(long id) {
                // Stores the id directly, with no check.
                this.id = id;
            }
        }
    }
}
