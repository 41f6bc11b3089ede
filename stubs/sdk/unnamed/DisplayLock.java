// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: in-app message display state.
package unnamed;

public class DisplayLock {
    public boolean granted;
    public boolean ready;
}
