package unnamed;

public class AudioBudget {

	// The work the sources counted against this budget have used in the current pass.
	int used;
}
