package unnamed;

/**
 * Names a font: the group of that name in the sprite archive, whose file "" holds it.
 */
public class CacheKey {

	final String name;

	CacheKey(String name) {
		this.name = name;
	}
}
