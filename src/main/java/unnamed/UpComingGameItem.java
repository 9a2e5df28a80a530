package unnamed;

/**
 * A row of the upcoming-games list (banners, ranks, booking games). Rows that share a title form
 * one section under a sticky header (SectionHeaderDecoration).
 */
public class UpComingGameItem {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
