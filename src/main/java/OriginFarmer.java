/**
 * Declares an empty class in the default package that has no members.
 */
public class OriginFarmer {
}
