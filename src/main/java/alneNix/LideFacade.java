/*
 * Stateless EJB providing the generic AbstractFacade operations for Lide entities, using the
 * EntityManager injected for the DiplomkaPU persistence unit.
 */
package alneNix;

import entities.Lide;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class LideFacade extends AbstractFacade<Lide>
{

    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager()
    {
        return em;
    }

    public LideFacade()
    {
        super(Lide.class);
    }

}
