package unnamed;

/**
 * What ProofOfWorkChecker is taken as: a proof-of-work check.
 */
public interface PowChecker {
}
