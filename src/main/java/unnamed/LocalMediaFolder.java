package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One media folder of the picker's folder list: its name, cover, how many items it holds, how many
 * of them are selected, and whether it is the folder shown.
 */
public class LocalMediaFolder {
    public String name;
    public String firstImagePath;
    public int imageNum;
    public int checkedNum;
    public boolean checked;
    public List<ImageItem> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getImageNum() {
        return imageNum;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ImageItem> getImages() {
        return images;
    }
}
