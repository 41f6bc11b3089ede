// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: event batch policy.
package unnamed;

public class AnswersBatchPolicy {
}
