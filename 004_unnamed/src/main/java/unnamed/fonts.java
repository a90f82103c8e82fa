package unnamed;

public class fonts {

	// Handed out in order by ScriptVarType.nextChunk.
	static PathStrategyC[] pool;
}
