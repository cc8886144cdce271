package co._2cs.mojzagreb.model;

/**
 * Info item of the notice type: it adds the full description in both languages.
 */
public class MojZGInfoNotice extends MojZGInfo {

    String Description;
    String DescriptionEN;

    public MojZGInfoNotice(MojZGInfoDTO mojZGInfoDTO) {
        super(mojZGInfoDTO);
        this.Description = mojZGInfoDTO.getDescription();
        this.DescriptionEN = mojZGInfoDTO.getDescriptionEn();
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionEN() {
        return DescriptionEN;
    }
}
