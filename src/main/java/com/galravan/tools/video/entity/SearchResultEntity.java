package com.galravan.tools.video.entity;

import java.io.Serializable;

/**
 * A result found on a Search source: its title, tag, content lines, poster, the link to its
 * detail page and, once read, its synopsis. The source it came from supplies the source name,
 * id and mode.
 */
public class SearchResultEntity implements ISearchResult, Serializable {
    private String title;
    private String tag;
    private String content;
    private String image;
    private String link;
    private String info;
    private String source;
    private int sourceId;
    private Search searchEntity;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Search getSearchEntity() {
        return searchEntity;
    }

    public void setSearchEntity(Search searchEntity) {
        this.searchEntity = searchEntity;
    }

    /** The source's name; that of searchEntity when none was set. */
    @Override
    public String getSource() {
        if (source == null && searchEntity != null) {
            return searchEntity.getSiteName();
        }
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The source's id; that of searchEntity when none was set. */
    @Override
    public int getSourceId() {
        if (sourceId == 0 && searchEntity != null) {
            return searchEntity.getSourceId();
        }
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public boolean isParse() {
        return searchEntity != null && searchEntity.isParse();
    }
}
