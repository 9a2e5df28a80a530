package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * A {@link FilenameFilter} that accepts file names matching a pattern.
 */
public class PatternFilenameFilter implements FilenameFilter {
    public final Pattern pattern;

    public PatternFilenameFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File file, String picPath) {
        // The whole name must match, not a substring. The directory argument is ignored.
        return pattern.matcher(picPath).matches();
    }
}
