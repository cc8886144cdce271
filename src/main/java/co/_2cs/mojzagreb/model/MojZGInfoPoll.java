/*
 * Poll variant of MojZGInfo that adds public and answered flags, positive and negative vote
 * counts, and whole-number percentages of each. The DTO constructor fills the inherited fields
 * through MojZGInfo, copies the counts and then derives the percentages. Setters change fields
 * independently, so a later setPositiveScore does not recompute a percentage.
 */
package co._2cs.mojzagreb.model;

import org.parceler.Parcel;

@Parcel
public class MojZGInfoPoll extends MojZGInfo{

    boolean IsPublic;
    boolean IsAnswered;
    int PositiveScore;
    int NegativeScore;
    int PositivePercent;
    int NegativePercent;

    public MojZGInfoPoll(){
    }

    public MojZGInfoPoll(MojZGInfoDTO mojZGInfoDTO){

        super(mojZGInfoDTO);

        this.IsPublic = mojZGInfoDTO.isPublic();
        this.IsAnswered = mojZGInfoDTO.isAnswered();
        this.PositiveScore = mojZGInfoDTO.getPositiveScore();
        this.NegativeScore = mojZGInfoDTO.getNegativeScore();

        //calculate percentage of votes
        double total = this.PositiveScore + this.NegativeScore;

        // total is a double, so the division is not integer division. With 3 positive and 1
        // negative votes it gives 75 and 25, while 1 and 2 give 33 and 66 because the cast
        // truncates, so the two can sum below 100. With no votes both stay 0 instead of dividing
        // by zero.
        if (total > 0) {
            this.PositivePercent = (int) (this.PositiveScore / total * 100);
            this.NegativePercent = (int) (this.NegativeScore / total * 100);
        }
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

    public int getPositivePercent() {
        return PositivePercent;
    }

    public void setPositivePercent(int positivePercent) {
        PositivePercent = positivePercent;
    }

    public int getNegativePercent() {
        return NegativePercent;
    }

    public void setNegativePercent(int negativePercent) {
        NegativePercent = negativePercent;
    }

}
