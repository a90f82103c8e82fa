package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * What dates in cookies are written with (SequenceComparator.setCookie): a calendar in GMT and the
 * English short day names (Sunday first, as Calendar numbers them) and month names (row 0).
 */
public class DateFormats {
	static final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	static final String[] dayNames = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
	static final String[][] monthNames = {{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"}};
}
