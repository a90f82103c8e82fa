package unnamed;

/**
 * What a ProofOfWorkChecker is built from: the source of the challenge it checks.
 */
public interface SeedSource {
}
