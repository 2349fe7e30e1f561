/*
 * Holds one parsed search result in two parts: a ShouyeBean with page-level strings, and a list of
 * ZiyuanArrayBean entries that can each carry a nested PlayDetailsBean. Every type here is a
 * mutable bean whose fields start null, false or zero and change only through setters.
 * ZiyuanArrayBean also serves as an ISite. Its site name, signal, source id and parse flag come
 * from its own fields, and the parse flag is read through its PlayDetailsBean. Its mode text comes
 * from SiteModes, which is handed the entry itself.
 */
package com.galravan.tools.video.search.model;

import com.galravan.tools.video.entity.ISite;

import java.util.List;

import app.util.StringAppender;

import sitemode.SiteModes;

/**
 * The two parts are independent, since nothing here checks that ziyuan_array matches shouye. The
 * list reference is stored as passed, so later changes the caller makes to that list show through
 * getZiyuan_array.
 */
public class MovieSearchJiexiModel {
    private ShouyeBean shouye;
    private List<ZiyuanArrayBean> ziyuan_array;

    public ShouyeBean getShouye() {
        return shouye;
    }

    public List<ZiyuanArrayBean> getZiyuan_array() {
        return ziyuan_array;
    }

    public void setShouye(ShouyeBean shouye) {
        this.shouye = shouye;
    }

    public void setZiyuan_array(List<ZiyuanArrayBean> ziyuan_array) {
        this.ziyuan_array = ziyuan_array;
    }

    /**
     * An entry meets ISite mostly by forwarding: getSiteName returns site, getSignal and
     * getSourceId return the stored ints (0 until set), and isParse asks the nested
     * PlayDetailsBean.
     */
    public static class ZiyuanArrayBean implements ISite {
        private String cover_url;

        private String date;
        private String group;
        private String href;
        private String mainUrl;
        /**
         * Must be set before isParse is called, because checkMovieJiexi reads a field of this
         * object directly and a null here makes isParse throw NullPointerException.
         */
        private PlayDetailsBean playDetails;
        private String searchUrl;
        private int signal;
        private String site;
        private int sourceId;
        private String title;
        private String type;

        public String getCover_url() {
            return cover_url;
        }

        public String getDate() {
            return date;
        }

        public String getGroup() {
            return group;
        }

        public String getHref() {
            return href;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        @Override
        public String getModeText() {
            // Passes the entry itself, so the text depends on what this object reports at the
            // moment of the call, not on a stored value.
            return SiteModes.getModeText(this);
        }

        public PlayDetailsBean getPlayDetails() {
            return playDetails;
        }

        public String getSearchUrl() {
            return searchUrl;
        }

        @Override
        public int getSignal() {
            return signal;
        }

        public String getSite() {
            return site;
        }

        @Override
        public String getSiteName() {
            // site and the ISite site name are one value, so setSite changes both answers.
            return getSite();
        }

        @Override
        public int getSourceId() {
            return sourceId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        @Override
        public boolean isParse() {
            // Example: a playDetails with movieJiexi set true makes this true, while a fresh
            // PlayDetailsBean, whose boolean defaults to false, makes it false.
            return PlayDetailsBean.checkMovieJiexi(getPlayDetails());
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public void setPlayDetails(PlayDetailsBean playDetails) {
            this.playDetails = playDetails;
        }

        public void setSearchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
        }

        public void setSignal(int signal) {
            this.signal = signal;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Nested detail record whose movieJiexi flag is what the enclosing entry reports from
         * isParse.
         */
        public static class PlayDetailsBean {
            private String group;
            private String href;
            private String img;
            private String jianjie;
            private boolean movieJiexi;
            private String playList;
            private String selectXianluList;
            private String title;
            private String xiuTanRule;

            /**
             * Static form of isMovieJiexi that takes the bean as an argument. It reads the private
             * field with no null check, so the caller must pass a non-null bean.
             */
            public static boolean checkMovieJiexi(PlayDetailsBean bean) {
                return bean.movieJiexi;
            }

            public String getGroup() {
                return group;
            }

            public String getHref() {
                return href;
            }

            public String getImg() {
                return img;
            }

            public String getJianjie() {
                return jianjie;
            }

            public String getPlayList() {
                return playList;
            }

            public String getSelectXianluList() {
                return selectXianluList;
            }

            public String getTitle() {
                return title;
            }

            public String getXiuTanRule() {
                return xiuTanRule;
            }

            public boolean isMovieJiexi() {
                return movieJiexi;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public void setMovieJiexi(boolean movieJiexi) {
                this.movieJiexi = movieJiexi;
            }

            public void setPlayList(String playList) {
                this.playList = playList;
            }

            public void setSelectXianluList(String selectXianluList) {
                this.selectXianluList = selectXianluList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setXiuTanRule(String xiuTanRule) {
                this.xiuTanRule = xiuTanRule;
            }

            @Override
            public String toString() {
                // Fields are output in the order img, jianjie, playList, movieJiexi,
                // selectXianluList, group, title, href, xiuTanRule, not in declaration order. The
                // starting literal opens img's quote, and each appendSeparated call is handed a
                // value, the quote character and the label that opens the next field.
                final StringBuilder builder = new StringBuilder("PlayDetailsBean{img='");
                StringAppender.appendSeparated(builder, img, '\'', ", jianjie='");
                StringAppender.appendSeparated(builder, jianjie, '\'', ", playList='");
                StringAppender.appendSeparated(builder, playList, '\'', ", movieJiexi=");
                // movieJiexi is a boolean, so it is appended bare and its label has no quote. The
                // label after it reopens quoting for selectXianluList.
                builder.append(movieJiexi).append(", selectXianluList='");
                StringAppender.appendSeparated(builder, selectXianluList, '\'', ", group='");
                StringAppender.appendSeparated(builder, group, '\'', ", title='");
                StringAppender.appendSeparated(builder, title, '\'', ", href='");
                StringAppender.appendSeparated(builder, href, '\'', ", xiuTanRule='");
                // xiuTanRule comes last, so it is closed by hand with a quote and the closing
                // brace instead of another label.
                return builder.append(xiuTanRule).append('\'').append('}').toString();
            }

        }
    }

    /**
     * Page-level part of the result. titleArray and typeArray are plain strings, not lists, so any
     * splitting is left to whoever reads them.
     */
    public static class ShouyeBean {
        private String group;
        private String imgUrl;
        private String site;
        private String title;
        private String titleArray;
        private String typeArray;

        public String getGroup() {
            return group;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSite() {
            return site;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleArray() {
            return titleArray;
        }

        public String getTypeArray() {
            return typeArray;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleArray(String titleArray) {
            this.titleArray = titleArray;
        }

        public void setTypeArray(String typeArray) {
            this.typeArray = typeArray;
        }
    }
}
