// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: merge of two observables.
package unnamed;

public class MergeOnSubscribe {
}
