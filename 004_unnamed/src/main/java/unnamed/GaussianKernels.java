package unnamed;

/**
 * How far the camera turns a cycle toward the point it looks at, before the part that grows with
 * the angle left (LoginStep.rate); kept scrambled (read as cacheKey * 542004201).
 */
public class GaussianKernels {
	static int cacheKey;
}
