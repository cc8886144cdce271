/*
 * JSON transfer object for one news item or poll. Gson's @SerializedName annotations map JSON keys
 * onto differently named fields, while Type, IsPublic, IsAnswered, PositiveScore and NegativeScore
 * match by their own names. MojZGInfo and MojZGInfoPoll copy from it only through the getters.
 */
package co._2cs.mojzagreb.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MojZGInfoDTO {

    @SerializedName("ID")
    long Id;
    /**
     * Type is reachable only through getType and setType; neither the MojZGInfo nor the
     * MojZGInfoPoll constructor copies it.
     */
    int Type;
    @SerializedName("AuthorName")
    String Author;
    @SerializedName("PublicationDate")
    Date PublishedDate;


    /**
     * The HR and EN keys pair up as Title/Title_en, ShortDescription/ShortDescription_en and
     * Description/Description_en. The getters and setters expose the EN fields with an En suffix,
     * for example getTitleEn.
     */
    @SerializedName("TitleHR")
    String Title;
    @SerializedName("TitleEN")
    String Title_en;

    @SerializedName("ShortDescriptionHR")
    String ShortDescription;
    @SerializedName("ShortDescriptionEN")
    String ShortDescription_en;

    @SerializedName("DescriptionHR")
    String    Description;
    @SerializedName("DescriptionEN")
    String Description_en;

    /**
     * The JSON key Link is stored in MapEmbed and exposed by getMapEmbed, which MojZGInfo copies
     * into its embeddedLink field.
     */
    @SerializedName("Link")
    String MapEmbed;

    /**
     * These fields carry no annotation, so under Gson's default field naming the JSON keys must
     * match the field names exactly, for example IsPublic and PositiveScore.
     */
    boolean IsPublic;
    boolean IsAnswered;
    /**
     * Raw vote counts, which MojZGInfoPoll turns into whole percentages.
     */
    int PositiveScore;
    int NegativeScore;


    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }


    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        this.Author = author;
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

    public String getTitleEn() {
        return Title_en;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setTitleEn(String titleEn) {
        this.Title_en = titleEn;
    }

    public String getShortDescription() {
        return ShortDescription;
    }
    public String getShortDescriptionEn() {
        return ShortDescription_en;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }
    public void setShortDescriptionEn(String shortDescriptionEn) {
        ShortDescription_en = shortDescriptionEn;
    }


    public String getDescription() {
        return Description;
    }

    public String getDescriptionEn() {
        return Description_en;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionEn(String description_en) {
        Description_en = description_en;
    }

    public boolean isPublic() {
        return IsPublic;
    }

    public void setPublic(boolean aPublic) {
        IsPublic = aPublic;
    }
    public boolean isAnswered() {
        return IsAnswered;
    }

    public void setAnswered(boolean answered) {
        IsAnswered = answered;
    }

    public int getPositiveScore() {
        return PositiveScore;
    }

    public void setPositiveScore(int positiveScore) {
        PositiveScore = positiveScore;
    }

    public int getNegativeScore() {
        return NegativeScore;
    }

    public void setNegativeScore(int negativeScore) {
        NegativeScore = negativeScore;
    }

    public String getMapEmbed() {
        return MapEmbed;
    }

    public void setMapEmbed(String mapEmbed) {
        this.MapEmbed = mapEmbed;
    }




}
