/*
 * Serializable news item with a default and an EN title and short description, plus author,
 * publish date, an embedded link and a local read flag. It is either created empty or copied from
 * a MojZGInfoDTO, and then changed through setters; MojZGInfoPoll extends it with vote data.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;
import java.util.Date;

public class MojZGInfo implements Serializable {

    long Id;
    String Author;
    Date PublishedDate;
    String Title;
    String TitleEN;
    String ShortDescription;
    String ShortDescriptionEN;
    String embeddedLink;
    boolean read;




    /**
     * Leaves every field at its default, with read false and references null; MojZGInfoPoll's
     * no-argument constructor, used by MojZGInfoPoll$$Parcelable.read, relies on it.
     */
    public MojZGInfo()    {

    }

    /**
     * Copies only the summary fields and leaves out the DTO's Description texts, Type, votes and
     * flags. MapEmbed becomes embeddedLink, and read is not touched, so isRead returns false on a
     * freshly mapped item.
     */
    public MojZGInfo(MojZGInfoDTO mojZGInfoDTO){
        this.Id = mojZGInfoDTO.getId();
        this.Author = mojZGInfoDTO.getAuthor();
        this.PublishedDate = mojZGInfoDTO.getPublishedDate();
        this.Title = mojZGInfoDTO.getTitle();
        this.TitleEN = mojZGInfoDTO.getTitleEn();
        this.ShortDescription = mojZGInfoDTO.getShortDescription();
        this.ShortDescriptionEN = mojZGInfoDTO.getShortDescriptionEn();
        this.embeddedLink = mojZGInfoDTO.getMapEmbed();
    }


    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;

    }

    public Date getPublishedDate() {
        return PublishedDate;
    }

    public void setPublishedDate(Date publishedDate) {
        this.PublishedDate = publishedDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getTitleEN() {
        return TitleEN;
    }

    public void setTitleEN(String titleEN) {
        this.TitleEN = titleEN;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getShortDescriptionEN() {
        return ShortDescriptionEN;
    }

    public void setShortDescriptionEN(String shortDescriptionEN) {
        ShortDescriptionEN = shortDescriptionEN;
    }

    public String getEmbeddedLink() {
        return embeddedLink;
    }

    public void setEmbeddedLink(String embeddedLink) {
        this.embeddedLink = embeddedLink;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }

}
