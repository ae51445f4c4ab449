/*
 * Stateless EJB giving the generic AbstractFacade operations for Adresy entities, backed by the
 * container-injected EntityManager of the DiplomkaPU persistence unit.
 */
package alneNix;

import entities.Adresy;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class AdresyFacade extends AbstractFacade<Adresy> {
    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public AdresyFacade() {
        super(Adresy.class);
    }
    
}
